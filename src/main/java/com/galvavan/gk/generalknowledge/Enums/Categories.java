package com.galvavan.gk.generalknowledge.Enums;

/**
 * The topics that the category cards choose. Each one that opens recyclerView has its list in
 * assets, in a file named after the value.
 */
public enum Categories {
    BranchesScience, Minrals, Medical, Phobias, Bioinstro, Physicinstro, Chemistryinstro, Vitamins,
    Uniconstants, UniMeasurement,
    PhysicsSpace, PhysicsMechanics, PhysicsThemal, PhysicsWaves, PhysicsModern
}

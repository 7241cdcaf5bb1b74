/*
 * Tests navigation from the launcher: the home screen's buttons, the category menu's cards, the
 * physics cards and two screens that show fixed text. Screens.click returns the intent a click
 * started without running it, and Screens.open builds the activity that intent names, so each step
 * is checked before the next is opened. Cards that lead to a list record their choice in the
 * static CurrentCategory.CATEGORY.
 */
package com.galvavan.gk.generalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvavan.gk.generalknowledge.Enums.Categories;
import com.galvavan.gk.generalknowledge.Enums.CurrentCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndMenusTest {

    @Test
    public void startsMainActivityFromTheManifestWithItsFourButtons() {
        MainActivity home = Screens.start();
        for (int id : new int[]{R.id.btnstart, R.id.btnmore, R.id.btnshareapp, R.id.btnrate}) {
            View button = home.findViewById(id);
            assertTrue(button instanceof ImageButton);
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }

    @Test
    public void homeButtonsOpenCategoriesAndTheStorePages() {
        MainActivity home = Screens.start();
        // Start opens the category menu. The three other buttons go to store pages, either viewed
        // directly or, when sharing the app, sent as plain text through a chooser.
        assertEquals(categories.class.getName(), Screens.click(home, R.id.btnstart).getComponent().getClassName());

        Intent more = Screens.click(home, R.id.btnmore);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", more.getDataString());

        Intent chooser = Screens.click(home, R.id.btnshareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.galvavan.gk.generalknowledge",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = Screens.click(home, R.id.btnrate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galvavan.gk.generalknowledge", rate.getDataString());
    }

    @Test
    public void eachCategoryCardSetsItsCategoryAndOpensItsScreen() {
        Activity menu = Screens.open(Screens.click(Screens.start(), R.id.btnstart));
        // Nine cards, each paired with the category it must set before opening the list.
        Object[][] cards = {
                {R.id.cardBranchies, Categories.BranchesScience}, {R.id.cardMiniral, Categories.Minrals},
                {R.id.cardMedical, Categories.Medical}, {R.id.cardPhobias, Categories.Phobias},
                {R.id.cardVitamins, Categories.Vitamins}, {R.id.cardPhysicinstro, Categories.Physicinstro},
                {R.id.cardChemistryinstro, Categories.Chemistryinstro}, {R.id.cardBioinstro, Categories.Bioinstro},
                {R.id.cardUniMeasurements, Categories.UniMeasurement},
        };
        for (Object[] card : cards) {
            // CATEGORY is cleared first, so the check below proves this click set it and not an
            // earlier one.
            CurrentCategory.CATEGORY = null;
            assertEquals(recyclerView.class.getName(), Screens.click(menu, (int) card[0]).getComponent().getClassName());
            assertEquals(card[1], CurrentCategory.CATEGORY);
        }
        // These three cards open their own screens and are expected to leave CATEGORY as it was.
        assertOpensWithoutCategory(menu, R.id.cardPeriodic, perodicTable.class);
        assertOpensWithoutCategory(menu, R.id.cardUniversalConstants, universalConstant.class);
        assertOpensWithoutCategory(menu, R.id.cardPhysicUnits, PhysicQuantUnits.class);
        // Twelve is the nine list cards plus the three above; only CardViews directly under the
        // Medical card's parent are counted.
        assertEquals(12, countCards((ViewGroup) menu.findViewById(R.id.cardMedical).getParent()));
    }

    @Test
    public void eachPhysicsCardSetsItsCategoryAndOpensTheList() {
        Activity categories = Screens.open(Screens.click(Screens.start(), R.id.btnstart));
        // The physics cards sit on PhysicQuantUnits, which is reached through the menu's
        // physic-units card.
        Activity physics = Screens.open(Screens.click(categories, R.id.cardPhysicUnits));
        Object[][] cards = {
                {R.id.crSpaceTime, Categories.PhysicsSpace}, {R.id.crMechanics, Categories.PhysicsMechanics},
                {R.id.crThermalPhysics, Categories.PhysicsThemal}, {R.id.crWaves, Categories.PhysicsWaves},
                {R.id.crModernPhysics, Categories.PhysicsModern},
        };
        for (Object[] card : cards) {
            assertEquals(recyclerView.class.getName(), Screens.click(physics, (int) card[0]).getComponent().getClassName());
            assertEquals(card[1], CurrentCategory.CATEGORY);
        }
    }

    @Test
    public void staticScreensShowTheTableAndTheConstantsFromTheirLayouts() {
        Activity categories = Screens.open(Screens.click(Screens.start(), R.id.btnstart));
        // The periodic screen's text holds one line per element, "number symbol name", so element
        // n is at index n - 1: Iron, 26, is at index 25.
        String table = text(Screens.open(Screens.click(categories, R.id.cardPeriodic)));
        String[] elements = table.split("\n");
        assertEquals(118, elements.length);
        assertEquals("1 H Hydrogen", elements[0]);
        assertEquals("26 Fe Iron", elements[25]);
        assertEquals("118 Og Oganesson", elements[117]);

        String constants = text(Screens.open(Screens.click(categories, R.id.cardUniversalConstants)));
        // The constants screen needs at least ten lines, one of them the speed of light exactly as
        // written.
        assertTrue(constants.contains("Speed of light in vacuum, c = 299 792 458 m/s"));
        assertTrue(constants.split("\n").length >= 10);
    }

    private static void assertOpensWithoutCategory(Activity menu, int card, Class<?> screen) {
        // CATEGORY is seeded with Vitamins; a card that wrote CATEGORY would change it, which the
        // second check catches.
        CurrentCategory.CATEGORY = Categories.Vitamins;
        assertEquals(screen.getName(), Screens.click(menu, card).getComponent().getClassName());
        assertEquals(Categories.Vitamins, CurrentCategory.CATEGORY);
    }

    private static int countCards(ViewGroup cards) {
        int count = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof CardView) {
                count++;
            }
        }
        return count;
    }

    /** The text of the screen's only TextView, which its layout fills. */
    private static String text(Activity screen) {
        // The content root's first child is taken as a scroll container whose first child is the
        // TextView; a layout with other nesting breaks these casts.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }
}

/*
 * Tests the category lists as recyclerView shows them: the numbering, the adapter each category
 * gets, the dialog a row tap opens, and its share and copy buttons. Most helpers set
 * CurrentCategory.CATEGORY and start recyclerView directly; only the first test goes through the
 * home and menu screens. The expected values are the first lines of the category assets.
 */
package com.galvavan.gk.generalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.gk.generalknowledge.Adapter.DialogAdapter;
import com.galvavan.gk.generalknowledge.Adapter.PhysicsAdapter;
import com.galvavan.gk.generalknowledge.Adapter.buttonAdapter;
import com.galvavan.gk.generalknowledge.Enums.Categories;
import com.galvavan.gk.generalknowledge.Enums.CurrentCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {

    @Test
    public void aCardLeadsToItsListNumberedFromOne() {
        // The path runs from the launcher to the start button and then the Medical card;
        // Screens.open starts each click's intent.
        Activity menu = Screens.open(Screens.click(Screens.start(), R.id.btnstart));
        RecyclerView list = list(Screens.open(Screens.click(menu, R.id.cardMedical)));
        // There are six rows, as the Medical asset has six lines.
        assertEquals(6, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", Screens.text(first, R.id.textno));
        assertEquals("ECG", Screens.text(first, R.id.textname));
        assertEquals("Electrocardiogram", Screens.text(first, R.id.textdescription));
        assertEquals("2", Screens.text(row(list, 1), R.id.textno));
        assertEquals("MRI", Screens.text(row(list, 1), R.id.textname));
    }

    @Test
    public void eachListCategoryHasItsItemsAndTheAdapterOfItsLabels() {
        for (Categories category : Categories.values()) {
            // Uniconstants is left out; its card, as HomeAndMenusTest checks, opens
            // universalConstant and not this list.
            if (category == Categories.Uniconstants) {
                continue;
            }
            RecyclerView list = open(category);
            // This follows the same split as the switch in recyclerView.onCreate: the five Physics
            // values, then Vitamins and Minrals, then all others.
            Class<?> adapter = category.name().startsWith("Physics") ? PhysicsAdapter.class
                    : category == Categories.Vitamins || category == Categories.Minrals ? buttonAdapter.class
                    : DialogAdapter.class;
            assertEquals(category.name(), adapter, list.getAdapter().getClass());
            int count = list.getAdapter().getItemCount();
            // Every asset tested holds four to six lines.
            assertTrue(category.name(), count >= 4 && count <= 6);
        }
    }

    @Test
    public void dialogAdapterLabelsFollowTheCategoryBranch() {
        // Phobias, Physicinstro and BranchesScience show only name and description, each with its
        // own labels in the "Label :value" form.
        assertDialog(Categories.Phobias, "Short Form :Acrophobia", null, null, "Full Form :Fear of heights");
        assertDialog(Categories.Physicinstro, "Name :Ammeter", null, null, "Use :Measures electric current");
        // UniMeasurement shows all four fields, with "Label: value" spacing.
        assertDialog(Categories.UniMeasurement, "Measurement: Length", "Symbol: l", "Unit: Metre (m)", "System: SI");
        assertDialog(Categories.BranchesScience, "Name :Astronomy", null, null,
                "Defination :Study of stars, planets and other objects in space");
    }

    @Test
    public void buttonAndPhysicsAdaptersShowTheirFixedLabels() {
        // In the Vitamins dialog the abbreviation slot carries the function, while the extra slot
        // is hidden.
        assertDialog(Categories.Vitamins, "Name :Vitamin A", "Function :Keeps eyes and skin healthy", null,
                "Source :Carrots, milk, eggs");
        // Minrals, which uses the same adapter, hides the row's description view.
        assertEquals(View.GONE, row(open(Categories.Minrals), 0).findViewById(R.id.textdescription).getVisibility());

        // PhysicsMechanics rows show the quantity as their description, while the dialog puts the
        // symbol first.
        assertDialog(Categories.PhysicsMechanics, "Symbol :v", "Unit :metre per second", "Unit Symbol :m/s",
                "Quantity :Velocity");
        assertEquals("Velocity", Screens.text(row(open(Categories.PhysicsMechanics), 0), R.id.textdescription));
    }

    @Test
    public void shareSendsTheShownTextThroughAChooser() {
        // The shared text is the visible labelled lines joined with newlines; for Medical only two
        // lines appear.
        assertShared(Categories.UniMeasurement, "Measurement: Length\nSymbol: l\nUnit: Metre (m)\nSystem: SI");
        assertShared(Categories.Medical, "Short Form :ECG\nFull Form :Electrocardiogram");
    }

    @Test
    public void copyPutsTheShownTextOnTheClipboard() {
        assertCopied(Categories.UniMeasurement, "Measurement: Length\nSymbol: l\nUnit: Metre (m)\nSystem: SI");
        assertCopied(Categories.BranchesScience, "Name :Astronomy\nDefination :Study of stars, planets and other objects in space");
    }

    /**
     * Share must start a chooser wrapping a plain-text SEND intent and must close the dialog.
     */
    private static void assertShared(Categories category, String shown) {
        Dialog dialog = tapFirstRow(category);
        dialog.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(shown, share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    /**
     * Copy must set the clipboard's first clip item to the shown text and must close the dialog.
     */
    private static void assertCopied(Categories category, String shown) {
        Dialog dialog = tapFirstRow(category);
        dialog.findViewById(R.id.btncopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    /** Asserts the first row's dialog; a null label is a hidden field. */
    private static void assertDialog(Categories category, String name, String abbrevation, String extra, String description) {
        Dialog dialog = tapFirstRow(category);
        assertShown(name, dialog.findViewById(R.id.namehere));
        assertShown(abbrevation, dialog.findViewById(R.id.abrevationhere));
        assertShown(extra, dialog.findViewById(R.id.txtextrahere));
        assertShown(description, dialog.findViewById(R.id.discriptionhere));
    }

    /**
     * A null label expects GONE; any other label expects VISIBLE with the exact text, label prefix
     * included.
     */
    private static void assertShown(String label, TextView view) {
        if (label == null) {
            assertEquals(View.GONE, view.getVisibility());
        } else {
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(label, view.getText().toString());
        }
    }

    /**
     * ShadowDialog.getLatestDialog returns the last dialog shown in the test, which the tap is
     * expected to open at once.
     */
    private static Dialog tapFirstRow(Categories category) {
        row(open(category), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Sets the category as its card does and opens the list as the card's intent does. */
    private static RecyclerView open(Categories category) {
        // The category is set before the activity is built, since recyclerView reads it in
        // onCreate.
        CurrentCategory.CATEGORY = category;
        return list(Screens.open(new Intent(RuntimeEnvironment.getApplication(), recyclerView.class)));
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Measuring at exactly 1080 by 1920 and laying out binds the rows that fit, so
     * findViewHolderForAdapterPosition can return their holders; a position outside the laid-out
     * rows gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Shows itemData rows (number, name, description) in a RecyclerView. Tapping a row opens a dialog
 * whose labels and visible fields depend on the static CurrentCategory.CATEGORY. The constructor
 * copies the given list, onCreateViewHolder inflates customdialog rows, and onBindViewHolder fills
 * a DialogHolder and attaches the tap listener that calls showDialogImageCenter. The dialog's
 * share and copy buttons rebuild their text from the dialog's own TextViews, so the label prefixes
 * travel with the text. That text is kept in instance fields shared by every dialog this adapter
 * opens.
 */
package com.galvavan.gk.generalknowledge.Adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.gk.generalknowledge.Enums.Categories;
import com.galvavan.gk.generalknowledge.Enums.CurrentCategory;
import com.galvavan.gk.generalknowledge.Model.itemData;
import com.galvavan.gk.generalknowledge.R;

import java.util.ArrayList;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogHolder> {

    /**
     * Holds the adapter's own copy of the rows, so items later added to or removed from the list
     * passed in do not reach it; nothing here changes it after construction.
     */
    private ArrayList<itemData> arrayList = new ArrayList<itemData>();
    private Context context;
    LayoutInflater inflater;

    /**
     * The same context is used to build each Dialog and to look up the clipboard service.
     */
    public DialogAdapter(Context context, ArrayList<itemData> clist) {
        this.arrayList.addAll(clist);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DialogAdapter.DialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.customdialog, parent, false);
        return new DialogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DialogAdapter.DialogHolder holder, final int position) {
        // Captured as final so the click listener, which runs later, opens the dialog for this
        // row's data.
        final itemData codata = arrayList.get(position);

        // String.valueOf turns the number into text; an int passed straight to setText would be
        // looked up as a string resource id.
        holder.txtCount.setText(String.valueOf(codata.getNo()));
        holder.txtName.setText(codata.getName());
        holder.txtDescription.setText(codata.getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go in the order name, abbreviation, extra, description, matching the
                // method's parameter order.
                showDialogImageCenter(codata.getName(), codata.getAbbrevation(), codata.getExtra(),codata.getDescription());
            }
        });
    }

    /**
     * Looks up the three row TextViews once per holder so that binding does no view lookups.
     */
    public class DialogHolder extends RecyclerView.ViewHolder {

        TextView txtCount, txtName, txtDescription;

        public DialogHolder(View itemView) {
            super(itemView);

            txtCount = itemView.findViewById(R.id.textno);
            txtName = itemView.findViewById(R.id.textname);
            txtDescription = itemView.findViewById(R.id.textdescription);

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Builds and shows a titleless dialog from dialog_image_center for one item; each call makes a
     * new Dialog, and the share and copy buttons close it after acting.
     */
    private void showDialogImageCenter(String dname, String dabrevation, String dextra,String ddescription) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_center);

        Button btncopy = dialog.findViewById(R.id.btncopy);
        Button btnshare = dialog.findViewById(R.id.btnshare);
        TextView name = dialog.findViewById(R.id.namehere);
        TextView abbrivation = dialog.findViewById(R.id.abrevationhere);
        TextView discription = dialog.findViewById(R.id.discriptionhere);
        TextView extra = dialog.findViewById(R.id.txtextrahere);

        // Phobias and Medical show only two lines and hide the abbreviation and extra views; for
        // example, name "A" and description "B" show as "Short Form :A" and "Full Form :B".
        if((CurrentCategory.CATEGORY == Categories.Phobias) || (CurrentCategory.CATEGORY == Categories.Medical)){
            name.setText("Short Form :"+dname);
            extra.setVisibility(View.GONE);
            abbrivation.setVisibility(View.GONE);
            discription.setText("Full Form :"+ddescription);

        } // close if
        else if((CurrentCategory.CATEGORY == Categories.Bioinstro)||(CurrentCategory.CATEGORY == Categories.Physicinstro)||(CurrentCategory.CATEGORY == Categories.Chemistryinstro)){
            // The three instrument categories also hide abbreviation and extra, and they label the
            // description as a use.
            name.setText("Name :"+dname);
            extra.setVisibility(View.GONE);
            abbrivation.setVisibility(View.GONE);
            discription.setText("Use :"+ddescription);
        }
        else if(CurrentCategory.CATEGORY == Categories.UniMeasurement){
            // UniMeasurement is the only branch that fills all four fields, taking the symbol from
            // the abbreviation and the unit from the extra value.
            name.setText("Measurement: "+dname);
            abbrivation.setText("Symbol: "+dabrevation);
            extra.setText("Unit: "+dextra);
            discription.setText("System: "+ddescription);
        }
        else{
            // Every category not matched above shows name and definition only.
            name.setText("Name :"+dname);
            extra.setVisibility(View.GONE);
            abbrivation.setVisibility(View.GONE);
            discription.setText("Defination :"+ddescription);
        }
        // Share reads back the displayed texts, so the shared message already carries the prefixes
        // set above.
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                // This condition joins the categories of the first two display branches; both
                // those and the final else send two lines, while UniMeasurement sends four lines
                // joined by newlines.
                if((CurrentCategory.CATEGORY == Categories.Phobias) || (CurrentCategory.CATEGORY == Categories.Medical)||
                        (CurrentCategory.CATEGORY == Categories.Bioinstro)||(CurrentCategory.CATEGORY == Categories.Physicinstro)||(CurrentCategory.CATEGORY == Categories.Chemistryinstro)){
                    // Name, Discprition and join are instance fields, so each share overwrites
                    // what an earlier dialog left in them.
                    Name = name.getText().toString();
                    Discprition = discription.getText().toString();
                    join = Name+"\n"+Discprition;
                }
                else if(CurrentCategory.CATEGORY == Categories.UniMeasurement){
                    Name = name.getText().toString();
                    Abbrevation = abbrivation.getText().toString();
                    Extra = extra.getText().toString();
                    Discprition = discription.getText().toString();
                    join =Name+"\n"+Abbrevation+"\n"+Extra+"\n"+Discprition;
                }else{
                    Name = name.getText().toString();
                    Discprition = discription.getText().toString();
                    join = Name+"\n"+Discprition;
                }

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Details");
                sendIntent.putExtra(Intent.EXTRA_TEXT, join);
                // The chooser asks the user for a target app each time, and it is started from the
                // tapped view's context.
                v.getContext().startActivity(Intent.createChooser(sendIntent, "Share Using"));
                // Cancels the dialog right after the chooser is launched, so it is gone when the
                // user returns.
                dialog.cancel();
            }
        });
        // Copy builds the same text as share, but it appends the displayed CharSequences straight
        // into join without the intermediate fields.
        btncopy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Build the text from the shown dialog fields
                if(CurrentCategory.CATEGORY == Categories.UniMeasurement){
                    // For UniMeasurement the four displayed lines, from "Measurement: " through
                    // "System: ", are joined with three newlines.
                    join = name.getText()+"\n"+abbrivation.getText()+"\n"+extra.getText()+"\n"+discription.getText();
                }else{
                    join = name.getText()+"\n"+discription.getText();
                }

//Creating the instance of ClipboardManager class
                ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

//Creating the ClipData
                ClipData clipData= ClipData.newPlainText("Details",join);

//Setting clip data
                clipboardManager.setPrimaryClip(clipData);

                // Closes the dialog once the clip is on the clipboard.
                dialog.dismiss();

            }
        });
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the back key close the dialog as well as the buttons.
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * Scratch text shared by the share and copy listeners of every dialog; copy writes only join,
     * and share writes Abbrevation and Extra only for UniMeasurement.
     */
    String join, Name, Discprition, Abbrevation, Extra;
}

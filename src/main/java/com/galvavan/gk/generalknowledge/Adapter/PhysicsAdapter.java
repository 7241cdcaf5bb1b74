/*
 * Lists itemData rows in the buttonlayout row with the description shown. Tapping a row opens a
 * dialog that labels the item's four fields as symbol, unit, unit symbol and quantity. The
 * constructor copies the list, and onBindViewHolder fills a DialogHolder and wires the tap to
 * showDialogImageCenter, which builds a fresh dialog on each tap.
 */
package com.galvavan.gk.generalknowledge.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.gk.generalknowledge.Model.itemData;
import com.galvavan.gk.generalknowledge.R;

import java.util.ArrayList;

public class PhysicsAdapter extends RecyclerView.Adapter<PhysicsAdapter.DialogHolder> {

    private ArrayList<itemData> arrayList = new ArrayList<itemData>();
    private Context context;
    LayoutInflater inflater;

    public PhysicsAdapter(Context context, ArrayList<itemData> clist) {
        this.arrayList.addAll(clist);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PhysicsAdapter.DialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.buttonlayout, parent, false);
        return new DialogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhysicsAdapter.DialogHolder holder, final int position) {
        final itemData codata = arrayList.get(position);

        holder.txtCount.setText(String.valueOf(codata.getNo()));
        holder.txtName.setText(codata.getName());
        // Set visible on every bind, so the description shows whatever visibility the row layout
        // gives this view by default.
        holder.txtDescription.setVisibility(View.VISIBLE);
        holder.txtDescription.setText(codata.getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order is name, abbreviation, description, extra, matching this method's
                // parameters, which are in a different order from DialogAdapter's.
                showDialogImageCenter(codata.getName(), codata.getAbbrevation(), codata.getDescription(), codata.getExtra());
            }
        });
    }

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
     * Labels do not depend on the category here, and the dialog has no share or copy handling; for
     * example, name "A" and description "B" become "Symbol :A" and "Quantity :B".
     */
    private void showDialogImageCenter(String dname, String dabrevation, String ddescription, String dextra) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_center);

        TextView Name = dialog.findViewById(R.id.namehere);
        TextView Abbrevation = dialog.findViewById(R.id.abrevationhere);
        TextView Extra = dialog.findViewById(R.id.txtextrahere);
        TextView Discription = dialog.findViewById(R.id.discriptionhere);


        // Each text gets a fixed prefix, and all four fields stay visible.
        Name.setText("Symbol :"+dname);
        Abbrevation.setText("Unit :"+dabrevation);
        Extra.setText("Unit Symbol :"+dextra);
        Discription.setText("Quantity :"+ddescription);

        // The transparent background shows the layout's shape, and the back key can close the
        // dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }
}

/*
 * Lists itemData rows showing only number and name. Tapping a row opens a dialog that labels name,
 * abbreviation and description as name, function and source, with the extra line hidden. The
 * constructor copies the list, and each tap builds a new Dialog through showDialogImageCenter.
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

public class buttonAdapter extends RecyclerView.Adapter<buttonAdapter.DialogHolder> {

    private ArrayList<itemData> arrayList = new ArrayList<itemData>();
    private Context context;
    LayoutInflater inflater;

    public buttonAdapter(Context context, ArrayList<itemData> clist) {
        this.arrayList.addAll(clist);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as PhysicsAdapter, but this holder binds no description view.
        View view = inflater.inflate(R.layout.buttonlayout, parent, false);
        return new DialogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DialogHolder holder, final int position) {
        final itemData codata = arrayList.get(position);

        // String.valueOf keeps a numeric value from being treated as a resource id by setText.
        holder.txtCount.setText(String.valueOf(codata.getNo()));
        holder.txtName.setText(codata.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra value is not passed, since this dialog hides that field.
                showDialogImageCenter(codata.getName(), codata.getAbbrevation(), codata.getDescription());
            }
        });
    }

    public class DialogHolder extends RecyclerView.ViewHolder {
        TextView txtCount, txtName;

        public DialogHolder(View itemView) {
            super(itemView);

            txtCount = itemView.findViewById(R.id.textno);
            txtName = itemView.findViewById(R.id.textname);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Builds a titleless dialog on each call; for name "A", abbreviation "B" and description "C"
     * it shows "Name :A", "Function :B" and "Source :C".
     */
    private void showDialogImageCenter(String dname, String dabrevation, String ddescription) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_center);

        TextView Name = dialog.findViewById(R.id.namehere);
        TextView Abbrevation = dialog.findViewById(R.id.abrevationhere);
        TextView Discription = dialog.findViewById(R.id.discriptionhere);
        TextView Extra = dialog.findViewById(R.id.txtextrahere);

        Name.setText("Name :"+dname);
        Abbrevation.setText("Function :"+dabrevation);
        // GONE removes the extra line from the layout, so no blank row is left where it would be.
        Extra.setVisibility(View.GONE);
        Discription.setText("Source :"+ddescription);

        // The transparent background shows the layout's shape, and the back key can close the
        // dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }
}

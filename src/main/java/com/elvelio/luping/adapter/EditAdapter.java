/*
 * Binds each tool's name into an adapter_edit row and marks one row selected by its position in
 * the data list.
 */
package com.elvelio.luping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;
import com.elvelio.luping.bean.EditVideoBean;

/**
 * EditActivity's tool list. The selected row is highlighted; -1 selects none.
 */
public class EditAdapter extends BaseQuickAdapter<EditVideoBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public EditAdapter() {
        super(R$layout.adapter_edit);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old selection is cleared and the new one set; for example 2
        // selects the third row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, EditVideoBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.itemView.setSelected(getData().indexOf(item) == selectedPosition);
    }
}

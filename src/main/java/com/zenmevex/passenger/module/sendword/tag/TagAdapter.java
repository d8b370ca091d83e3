/*
 * Binds tags into rows of item_tag. The adapter starts with an empty list, and for each row
 * convert copies the tag's selected flag onto both the container and its text, then shows the name
 * with a plus prefix.
 */
package com.zenmevex.passenger.module.sendword.tag;

import android.content.Context;
import android.view.View;

import com.adapter.recycler.CommonAdapter;
import com.adapter.recycler.holder.CommonViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends CommonAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, int viewType, TagVO tag) {
        View tagLayout = holder.getView(R.id.ll_tag);
        View tagText = holder.getView(R.id.tv_tag);
        tagLayout.setSelected(tag.isSelected());
        tagText.setSelected(tag.isSelected());
        // A tag named "Quiet" is shown as "+ Quiet".
        holder.setText(R.id.tv_tag, "+ " + tag.getTagName());
    }
}

package org.byteam.superadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SuperAdapter's SuperViewHolder (org.byteam.superadapter, which no registry serves):
 * a row holder that finds its views by id once and sets them by id.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        return this;
    }

    public SuperViewHolder setTextColor(int id, int color) {
        TextView view = findViewById(id);
        view.setTextColor(color);
        return this;
    }

    public SuperViewHolder setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}

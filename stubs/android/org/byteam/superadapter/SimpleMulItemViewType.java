package org.byteam.superadapter;

/**
 * Stand-in for SuperAdapter's SimpleMulItemViewType (org.byteam.superadapter, which no registry
 * serves). RecyclerView needs no count of view types, so it is left at 1.
 */
public abstract class SimpleMulItemViewType<T> implements IMulItemViewType<T> {

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}

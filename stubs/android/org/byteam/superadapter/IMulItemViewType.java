package org.byteam.superadapter;

/**
 * Stand-in for SuperAdapter's IMulItemViewType (org.byteam.superadapter, which no registry
 * serves): the row kinds of a list with more than one layout.
 */
public interface IMulItemViewType<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}

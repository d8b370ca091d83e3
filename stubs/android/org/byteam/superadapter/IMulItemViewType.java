package org.byteam.superadapter;

/** Stand-in for SuperAdapter's IMulItemViewType (org.byteam.superadapter, which no registry serves). */
public interface IMulItemViewType<T> {

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}

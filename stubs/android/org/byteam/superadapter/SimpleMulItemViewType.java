package org.byteam.superadapter;

/** Stand-in for SuperAdapter's SimpleMulItemViewType (org.byteam.superadapter, which no registry serves). */
public abstract class SimpleMulItemViewType<T> implements IMulItemViewType<T> {
}

/*
 * Rx function that casts its input to a List, passes it to GoodsDetailPresenter.sanitizeList and
 * returns that same list, shared through INSTANCE.
 */
package com.zenmevex.passenger.module.detail.goods;

import rx.functions.Func1;

import java.util.List;

public final class ListPostProcessor implements Func1 {
  public static final ListPostProcessor INSTANCE = new ListPostProcessor();

  private ListPostProcessor() {}

  @Override
  public final Object call(Object o) {
    List list = (List) o;
    GoodsDetailPresenter.sanitizeList(list);
    return list;
  }
}

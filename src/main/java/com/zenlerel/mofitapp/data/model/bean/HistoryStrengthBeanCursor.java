/*
 * Writes HistoryStrengthBean objects through an ObjectBox cursor: put packs the single strength
 * column into one native collect call and stores the returned id back on the bean.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HistoryStrengthBeanCursor extends Cursor<HistoryStrengthBean> {
  private static final HistoryStrengthBean_.HistoryStrengthBeanIdGetter ID_GETTER = HistoryStrengthBean_.__ID_GETTER;

  /**
   * Column id read from the metadata class, 2 for strength.
   */
  private static final int __ID_strength = HistoryStrengthBean_.strength.id;

  @Override
  public final long getId(HistoryStrengthBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(HistoryStrengthBean entity) {
    int __id3 = entity.getStrength();
    // Only one id/value pair carries data; the trailing zero pairs are empty slots.
    long __assignedId = collect004000(cursor, entity.getId(), 3, __ID_strength, __id3, 0, 0L, 0, 0L, 0, 0L);
    // The bean receives the id the store assigned before that id is returned.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public HistoryStrengthBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HistoryStrengthBean_.__INSTANCE, boxStore);
  }

  static final class Factory implements CursorFactory<HistoryStrengthBean> {
    @Override
    public Cursor<HistoryStrengthBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new HistoryStrengthBeanCursor(tx, cursor, boxStore);
    }
  }
}

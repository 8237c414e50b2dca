/*
 * Holds ObjectBox metadata for HistoryStrengthBean, entity id 6, with two columns: the long id key
 * and the int strength. HistoryStrengthBeanCursor reads __ID_GETTER and the strength descriptor's
 * id from here. The static block builds __ALL_PROPERTIES and selects id as the key once both
 * fields are set.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox持久化实体类的属性类
 * 封装了可查询属性和查询条件的构造器
 */
public final class HistoryStrengthBean_ implements EntityInfo<HistoryStrengthBean> {

  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean>[] __ALL_PROPERTIES;
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean>  __ID_PROPERTY;
  /**
   * Declared before id and strength because their constructors take __INSTANCE and static fields
   * initialize top to bottom.
   */
  public static final HistoryStrengthBean_                                                           __INSTANCE =
      new HistoryStrengthBean_();

  public static final String __DB_NAME      = "HistoryStrengthBean";
  public static final String __ENTITY_NAME  = "HistoryStrengthBean";
  public static final int                                                                           __ENTITY_ID      =
      6;
  public static final Class<HistoryStrengthBean>                                                     __ENTITY_CLASS   =
      HistoryStrengthBean.class;
  public static final CursorFactory<HistoryStrengthBean>                                             __CURSOR_FACTORY =
      new HistoryStrengthBeanCursor.Factory();
  /**
   * Package-private so HistoryStrengthBeanCursor in the same package can copy it into its
   * ID_GETTER constant.
   */
  static final        HistoryStrengthBeanIdGetter                                                    __ID_GETTER      =
      new HistoryStrengthBeanIdGetter();

  /**
   * Ordinal 0, property id 1; the true flag with the name "id" marks it as the key that
   * __ID_PROPERTY later points to.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean> id =
      new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Ordinal 1 and property id 2; that 2 is the value the cursor uses as __ID_strength when
   * writing.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean> strength =
      new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "strength");

  @Override
  public Class<HistoryStrengthBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<HistoryStrengthBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HistoryStrengthBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<HistoryStrengthBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<HistoryStrengthBean> getIdGetter() {
    return __ID_GETTER;
  }

  static {
    // Order matches the ordinals, with id first at index 0 and strength at index 1.
    __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
strength
    };
    __ID_PROPERTY = id;
  }

  static final class HistoryStrengthBeanIdGetter implements IdGetter<HistoryStrengthBean> {
    @Override
    public long getId(HistoryStrengthBean object) {
      return object.getId();
    }
  }

}

/*
 * Describes the EmsTrainRecordBean entity to ObjectBox: its database and entity names, entity id
 * 8, 33 column descriptors, the id column, a cursor factory and an id getter. Every descriptor is
 * built against the single shared __INSTANCE. The static block then gathers them into
 * __ALL_PROPERTIES and picks id as the key. The interface methods only hand back these static
 * constants, so the metadata is fixed once the class is initialized.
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
public final class EmsTrainRecordBean_ implements EntityInfo<EmsTrainRecordBean> {

  /**
   * This has no initializer because it can only be filled once every property field below exists;
   * the static block at the end assigns it.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean>[] __ALL_PROPERTIES;
  /**
   * Assigned in the static block to the id descriptor, which is the one built with the id flag.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean>  __ID_PROPERTY;
  /**
   * This must stay above the property fields: Java runs static initializers in source order, and
   * each Property below is given __INSTANCE, so moving this line down would hand them null.
   */
  public static final EmsTrainRecordBean_                                                           __INSTANCE =
      new EmsTrainRecordBean_();

  /**
   * The store name and the entity name are the same string here and reach callers through
   * getDbName and getEntityName.
   */
  public static final String __DB_NAME      = "EmsTrainRecordBean";
  public static final String __ENTITY_NAME  = "EmsTrainRecordBean";
  /**
   * Numeric entity id returned by getEntityId; HistoryStrengthBean_ uses 6 for its entity.
   */
  public static final int                                                                           __ENTITY_ID      =
      8;
  public static final Class<EmsTrainRecordBean>                                                     __ENTITY_CLASS   =
      EmsTrainRecordBean.class;
  /**
   * One factory object, built at class load and returned by every getCursorFactory call.
   */
  public static final CursorFactory<EmsTrainRecordBean>                                             __CURSOR_FACTORY =
      new EmsTrainRecordBeanCursor.Factory();
  /**
   * Package-private rather than public, so only code in this package can reach it directly;
   * getIdGetter exposes it through the interface.
   */
  static final        EmsTrainRecordBeanIdGetter                                                    __ID_GETTER      =
      new EmsTrainRecordBeanIdGetter();

  /**
   * Arguments are owner, ordinal, property id, Java type and name. Here ordinal 0 maps to id 1,
   * and down the list every property id stays one above its ordinal, ending with stage at ordinal
   * 32 and id 33.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> name =
      new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "name");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> trainingProgram =
      new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "trainingProgram");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> trainingTime =
      new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "trainingTime");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> waveform =
      new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "waveform");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pulseInterval =
      new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "pulseInterval");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pulsePause =
      new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "pulsePause");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pulseIncrement =
      new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "pulseIncrement");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pulseWidth =
      new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "pulseWidth");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pulseFrequency =
      new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "pulseFrequency");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle1 =
      new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "muscle1");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle2 =
      new io.objectbox.Property<>(__INSTANCE, 10, 11, int.class, "muscle2");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle3 =
      new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, "muscle3");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle4 =
      new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, "muscle4");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle5 =
      new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "muscle5");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle6 =
      new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, "muscle6");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle7 =
      new io.objectbox.Property<>(__INSTANCE, 15, 16, int.class, "muscle7");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle8 =
      new io.objectbox.Property<>(__INSTANCE, 16, 17, int.class, "muscle8");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle9 =
      new io.objectbox.Property<>(__INSTANCE, 17, 18, int.class, "muscle9");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> muscle10 =
      new io.objectbox.Property<>(__INSTANCE, 18, 19, int.class, "muscle10");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> devType =
      new io.objectbox.Property<>(__INSTANCE, 19, 20, int.class, "devType");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> emsconfigId =
      new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "emsconfigId");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> totalStrength =
      new io.objectbox.Property<>(__INSTANCE, 21, 22, int.class, "totalStrength");
  /**
   * The two extra arguments mark this as the id property and give its database name. It sits at
   * ordinal 22 with property id 23, in the middle of the list rather than first.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> id =
      new io.objectbox.Property<>(__INSTANCE, 22, 23, long.class, "id", true, "id");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pointTime =
      new io.objectbox.Property<>(__INSTANCE, 23, 24, String.class, "pointTime");
  /**
   * Declared with the boxed Long type, unlike the primitive long of offLineTimeMills and
   * startMills below, so this column's Java type admits null.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> pointTimeMills =
      new io.objectbox.Property<>(__INSTANCE, 24, 25, Long.class, "pointTimeMills");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> deviceEUI =
      new io.objectbox.Property<>(__INSTANCE, 25, 26, String.class, "deviceEUI");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> deviceVer =
      new io.objectbox.Property<>(__INSTANCE, 26, 27, String.class, "deviceVer");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> deviceMac =
      new io.objectbox.Property<>(__INSTANCE, 27, 28, String.class, "deviceMac");
  /**
   * isCompex is the only boolean column and minorRunTimes, next, the only float one; the rest are
   * int, long, Long or String.
   */
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> isCompex =
      new io.objectbox.Property<>(__INSTANCE, 28, 29, boolean.class, "isCompex");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> minorRunTimes =
      new io.objectbox.Property<>(__INSTANCE, 29, 30, float.class, "minorRunTimes");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> offLineTimeMills =
      new io.objectbox.Property<>(__INSTANCE, 30, 31, long.class, "offLineTimeMills");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> startMills =
      new io.objectbox.Property<>(__INSTANCE, 31, 32, long.class, "startMills");
  public static final io.objectbox.Property<com.zenlerel.mofitapp.data.model.bean.EmsTrainRecordBean> stage =
      new io.objectbox.Property<>(__INSTANCE, 32, 33, int.class, "stage");
  
  @Override
  public Class<EmsTrainRecordBean> getEntityClass() {
    // Each getter returns a static constant, so every call yields the same objects and the values
    // never change after initialization.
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
  public Property<EmsTrainRecordBean>[] getAllProperties() {
    // Hands out the array field itself rather than a copy, so its order is the order callers see.
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<EmsTrainRecordBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<EmsTrainRecordBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<EmsTrainRecordBean> getIdGetter() {
    return __ID_GETTER;
  }

  static {
    // Runs after every field initializer above, so each property reference here is already set.
    // The entries are listed by ordinal, so the index of each equals its ordinal, for example id
    // at index 22 and stage at index 32.
    __ALL_PROPERTIES = new io.objectbox.Property[]{
      name,
trainingProgram,
trainingTime,
waveform,
pulseInterval,
pulsePause,
pulseIncrement,
pulseWidth,
pulseFrequency,
muscle1,
muscle2,
muscle3,
muscle4,
muscle5,
muscle6,
muscle7,
muscle8,
muscle9,
muscle10,
devType,
emsconfigId,
totalStrength,
id,
pointTime,
pointTimeMills,
deviceEUI,
deviceVer,
deviceMac,
isCompex,
minorRunTimes,
offLineTimeMills,
startMills,
stage
    };
    // The key property is chosen here, after the array; both constants are final, so this block is
    // their only assignment.
    __ID_PROPERTY = id;
  }

  static final class EmsTrainRecordBeanIdGetter implements IdGetter<EmsTrainRecordBean> {
    @Override
    public long getId(EmsTrainRecordBean object) {
      // Reads the key straight from the bean's getter; a null bean would throw
      // NullPointerException here.
      return object.getId();
    }
  }

}

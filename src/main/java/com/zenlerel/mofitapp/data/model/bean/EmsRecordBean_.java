/*
 * Describes the EmsRecordBean entity to the ObjectBox runtime: its entity id, table name, a cursor
 * factory for reads and writes, an id getter, and one Property per stored field. Each Property
 * records its position and property id, and also serves as a query handle. The recordInfo
 * RelationInfo ties each bean to one EmsRecordInfo through the recordInfoId column, and
 * EmsRecordInfo_.records reads that same column from the other side, so the two classes must agree
 * on it.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class EmsRecordBean_ implements EntityInfo<EmsRecordBean> {

  // Leave initializers out of static init block, as they are inlined at compile time
  public static final String __DB_NAME = "EmsRecordBean";
  public static final int __ENTITY_ID = 1;
  public static final String __ENTITY_NAME = "EmsRecordBean";

  public static final Class<EmsRecordBean> __ENTITY_CLASS = EmsRecordBean.class;

  public static final CursorFactory<EmsRecordBean> __CURSOR_FACTORY = new EmsRecordBeanCursor.Factory();

  /**
   * Package-private so code in this package can reuse the single instance that getIdGetter also
   * returns.
   */
  static final EmsRecordBeanIdGetter __ID_GETTER = new EmsRecordBeanIdGetter();

  /**
   * Must stay above the Property fields: static fields initialize in textual order, so each
   * Property below would otherwise receive null as its owning entity.
   */
  public final static EmsRecordBean_ __INSTANCE = new EmsRecordBean_();

  /**
   * Arguments are the owner, the ordinal, the property id that cursors write under, the Java type
   * and the name; the true flag and trailing name mark this as the id column, which __ID_PROPERTY
   * also points to.
   */
  public final static Property<EmsRecordBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal and property id differ by one throughout: muscle1 has ordinal 1 and property id 2.
   */
  public final static Property<EmsRecordBean> muscle1 = new Property<>(__INSTANCE, 1, 2, int.class, "muscle1");

  public final static Property<EmsRecordBean> muscle2 = new Property<>(__INSTANCE, 2, 3, int.class, "muscle2");

  public final static Property<EmsRecordBean> muscle3 = new Property<>(__INSTANCE, 3, 4, int.class, "muscle3");

  public final static Property<EmsRecordBean> muscle4 = new Property<>(__INSTANCE, 4, 5, int.class, "muscle4");

  public final static Property<EmsRecordBean> muscle5 = new Property<>(__INSTANCE, 5, 6, int.class, "muscle5");

  public final static Property<EmsRecordBean> muscle6 = new Property<>(__INSTANCE, 6, 7, int.class, "muscle6");

  public final static Property<EmsRecordBean> muscle7 = new Property<>(__INSTANCE, 7, 8, int.class, "muscle7");

  public final static Property<EmsRecordBean> muscle8 = new Property<>(__INSTANCE, 8, 9, int.class, "muscle8");

  public final static Property<EmsRecordBean> muscle9 = new Property<>(__INSTANCE, 9, 10, int.class, "muscle9");

  public final static Property<EmsRecordBean> muscle10 = new Property<>(__INSTANCE, 10, 11, int.class, "muscle10");

  public final static Property<EmsRecordBean> pulseInterval = new Property<>(__INSTANCE, 11, 12, int.class, "pulseInterval");

  public final static Property<EmsRecordBean> pulsePause = new Property<>(__INSTANCE, 12, 13, int.class, "pulsePause");

  public final static Property<EmsRecordBean> pulseIncrement = new Property<>(__INSTANCE, 13, 14, int.class, "pulseIncrement");

  public final static Property<EmsRecordBean> pulseWidth = new Property<>(__INSTANCE, 14, 15, int.class, "pulseWidth");

  public final static Property<EmsRecordBean> pulseFrequency = new Property<>(__INSTANCE, 15, 16, int.class, "pulseFrequency");

  public final static Property<EmsRecordBean> pointTimeUnix = new Property<>(__INSTANCE, 16, 17, long.class, "pointTimeUnix");

  public final static Property<EmsRecordBean> pointMills = new Property<>(__INSTANCE, 17, 18, long.class, "pointMills");

  public final static Property<EmsRecordBean> minorRunTimes = new Property<>(__INSTANCE, 18, 19, float.class, "minorRunTimes");

  public final static Property<EmsRecordBean> type = new Property<>(__INSTANCE, 19, 20, int.class, "type");

  /**
   * Holds the id of the linked EmsRecordInfo; both recordInfo below and EmsRecordInfo_.records
   * navigate through this column.
   */
  public final static Property<EmsRecordBean> recordInfoId = new Property<>(__INSTANCE, 20, 21, long.class, "recordInfoId", true);

  /**
   * The array index matches each Property's ordinal, from id at 0 to recordInfoId at 20.
   */
  @SuppressWarnings("unchecked")
  public final static Property<EmsRecordBean>[] __ALL_PROPERTIES = new Property[]{
    id,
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
    pulseInterval,
    pulsePause,
    pulseIncrement,
    pulseWidth,
    pulseFrequency,
    pointTimeUnix,
    pointMills,
    minorRunTimes,
    type,
    recordInfoId
  };

  public final static Property<EmsRecordBean> __ID_PROPERTY = id;

  /**
   * Source is EmsRecordBean and target is EmsRecordInfo, stored through recordInfoId; the getter
   * hands the runtime the bean's recordInfo field so it can resolve or set the target.
   */
  public final static RelationInfo<EmsRecordBean, EmsRecordInfo> recordInfo = new RelationInfo<>(__INSTANCE, EmsRecordInfo_.__INSTANCE,
    recordInfoId,
    new ToOneGetter<EmsRecordBean>() {
      @Override
      public ToOne<EmsRecordInfo> getToOne(EmsRecordBean entity) {
        return entity.recordInfo;
      }
    });

  @Override
  public Class<EmsRecordBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<EmsRecordBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<EmsRecordBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<EmsRecordBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<EmsRecordBean> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Returns the literal 1 rather than __ENTITY_ID, so the two must be kept equal.
   */
  @Override
  public int getEntityId() {
    return 1;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  static final class EmsRecordBeanIdGetter implements IdGetter<EmsRecordBean> {
    @Override
    public long getId(EmsRecordBean object) {
      // Delegates to getId(), so the runtime can read any bean's id without knowing the entity
      // class.
      return object.getId();
    }
  }
}

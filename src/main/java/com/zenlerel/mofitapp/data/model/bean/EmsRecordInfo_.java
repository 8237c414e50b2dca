/*
 * Describes the EmsRecordInfo entity to the ObjectBox runtime: entity id 7, its table name, the
 * cursor factory, an id getter and one Property per stored field. EmsRecordInfoCursor reads the
 * .id of these Property objects to label the values it writes. The records RelationInfo exposes
 * the one-to-many side of the link, whose foreign key lives in EmsRecordBean_.recordInfoId rather
 * than in this entity.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class EmsRecordInfo_ implements EntityInfo<EmsRecordInfo> {

  // Leave initializers out of static init block, as they are inlined at compile time
  public static final String __DB_NAME = "EmsRecordInfo";
  public static final int __ENTITY_ID = 7;
  public static final String __ENTITY_NAME = "EmsRecordInfo";

  public static final Class<EmsRecordInfo> __ENTITY_CLASS = EmsRecordInfo.class;

  public static final CursorFactory<EmsRecordInfo> __CURSOR_FACTORY = new EmsRecordInfoCursor.Factory();

  /**
   * Package-private because EmsRecordInfoCursor copies it into its own ID_GETTER.
   */
  static final EmsRecordInfoIdGetter __ID_GETTER = new EmsRecordInfoIdGetter();

  /**
   * Declared before the properties so that, during static initialization, each one receives a
   * non-null owner.
   */
  public final static EmsRecordInfo_ __INSTANCE = new EmsRecordInfo_();

  /**
   * The true flag and trailing name mark this as the id column, which __ID_PROPERTY repeats.
   */
  public final static Property<EmsRecordInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The second number is the property id: the cursor writes deviceEUI under 2, while its ordinal 1
   * is its index in __ALL_PROPERTIES.
   */
  public final static Property<EmsRecordInfo> deviceEUI = new Property<>(__INSTANCE, 1, 2, String.class, "deviceEUI");

  public final static Property<EmsRecordInfo> deviceVer = new Property<>(__INSTANCE, 2, 3, String.class, "deviceVer");

  public final static Property<EmsRecordInfo> trainingProgram = new Property<>(__INSTANCE, 3, 4, int.class, "trainingProgram");

  public final static Property<EmsRecordInfo> startTimeUnix = new Property<>(__INSTANCE, 4, 5, long.class, "startTimeUnix");

  public final static Property<EmsRecordInfo> stageMills = new Property<>(__INSTANCE, 5, 6, long.class, "stageMills");

  public final static Property<EmsRecordInfo> endTimes = new Property<>(__INSTANCE, 6, 7, long.class, "endTimes");

  public final static Property<EmsRecordInfo> offlineTime = new Property<>(__INSTANCE, 7, 8, long.class, "offlineTime");

  public final static Property<EmsRecordInfo> stage = new Property<>(__INSTANCE, 8, 9, int.class, "stage");

  public final static Property<EmsRecordInfo> repeats = new Property<>(__INSTANCE, 9, 10, int.class, "repeats");

  public final static Property<EmsRecordInfo> minor = new Property<>(__INSTANCE, 10, 11, int.class, "minor");

  /**
   * Array order follows the ordinals, from id at 0 to minor at 10.
   */
  @SuppressWarnings("unchecked")
  public final static Property<EmsRecordInfo>[] __ALL_PROPERTIES = new Property[]{
    id,
    deviceEUI,
    deviceVer,
    trainingProgram,
    startTimeUnix,
    stageMills,
    endTimes,
    offlineTime,
    stage,
    repeats,
    minor
  };

  public final static Property<EmsRecordInfo> __ID_PROPERTY = id;

  /**
   * A backlink: the related EmsRecordBean rows are those whose recordInfoId equals this entity's
   * id. The first getter exposes the records list, and the second lets the runtime reach each
   * bean's recordInfo.
   */
  public final static RelationInfo<EmsRecordInfo, EmsRecordBean> records = new RelationInfo<>(__INSTANCE, EmsRecordBean_.__INSTANCE,
    new ToManyGetter<EmsRecordInfo>() {
      @Override
      public List<EmsRecordBean> getToMany(EmsRecordInfo entity) {
        return entity.records;
      }
    }, EmsRecordBean_.recordInfoId, new ToOneGetter<EmsRecordBean>() {
      @Override
      public ToOne<EmsRecordInfo> getToOne(EmsRecordBean entity) {
        return entity.recordInfo;
      }
    });

  @Override
  public Class<EmsRecordInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<EmsRecordInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<EmsRecordInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<EmsRecordInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<EmsRecordInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public int getEntityId() {
    // The literal 7 must match __ENTITY_ID.
    return 7;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  static final class EmsRecordInfoIdGetter implements IdGetter<EmsRecordInfo> {
    @Override
    public long getId(EmsRecordInfo object) {
      // Delegates to getId(); EmsRecordInfoCursor.getId goes through this same getter.
      return object.getId();
    }
  }
}

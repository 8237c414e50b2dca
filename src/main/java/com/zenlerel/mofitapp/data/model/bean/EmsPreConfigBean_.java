/*
 * Describes the EmsPreConfigBean entity to ObjectBox: its names, entity ID 3, nine properties and
 * the to-one link to EmsPreConfigResponse. Each Property pairs a 0-based ordinal with a property
 * ID, and cursors use that ID to label the values they write. All Property and RelationInfo
 * objects share the single __INSTANCE. The EntityInfo methods only hand back these static values,
 * so ObjectBox and query code can find the cursor factory, the ID getter and the property list.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "EmsPreConfigBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EmsPreConfigBean_ implements EntityInfo<EmsPreConfigBean> {

    public static final String __ENTITY_NAME = "EmsPreConfigBean";

    public static final String __DB_NAME = "EmsPreConfigBean";

    /**
     * Entity ID 3 is the key ObjectBox uses for this type, and it differs from the 4 used in
     * EmsPreConfigResponse_.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<EmsPreConfigBean> __ENTITY_CLASS = EmsPreConfigBean.class;

    public static final CursorFactory<EmsPreConfigBean> __CURSOR_FACTORY = new EmsPreConfigBeanCursor.Factory();

    static final EmsPreConfigBeanIdGetter __ID_GETTER = new EmsPreConfigBeanIdGetter();

    /**
     * This must be declared before the Property fields, because static fields are set up in source
     * order and a later declaration would pass null into every Property constructor.
     */
    public final static EmsPreConfigBean_ __INSTANCE = new EmsPreConfigBean_();

    /**
     * Ordinal 0 and property ID 1; the true flag and the trailing DB name mark this as the ID
     * column that __ID_PROPERTY points at.
     */
    public final static Property<EmsPreConfigBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<EmsPreConfigBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<EmsPreConfigBean> loopNum = new Property<>(__INSTANCE, 2, 3, int.class, "loopNum");

    public final static Property<EmsPreConfigBean> upTime = new Property<>(__INSTANCE, 3, 4, int.class, "upTime");

    public final static Property<EmsPreConfigBean> upFrequency = new Property<>(__INSTANCE, 4, 5, int.class, "upFrequency");

    public final static Property<EmsPreConfigBean> downTime = new Property<>(__INSTANCE, 5, 6, int.class, "downTime");

    public final static Property<EmsPreConfigBean> downFrequency = new Property<>(__INSTANCE, 6, 7, int.class, "downFrequency");

    public final static Property<EmsPreConfigBean> stage = new Property<>(__INSTANCE, 7, 8, int.class, "stage");

    /**
     * Holds the ID of the EmsPreConfigResponse this bean belongs to, and both configParent here
     * and configList in EmsPreConfigResponse_ resolve through it.
     */
    public final static Property<EmsPreConfigBean> configParentId = new Property<>(__INSTANCE, 8, 9, long.class, "configParentId", true);

    /**
     * Entries are in ordinal order, from 0 for id through 8 for configParentId, so they must be
     * declared after all nine fields they reference.
     */
    public final static Property<EmsPreConfigBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            loopNum,
            upTime,
            upFrequency,
            downTime,
            downFrequency,
            stage,
            configParentId
    };

    public final static Property<EmsPreConfigBean> __ID_PROPERTY = id;

    /**
     * To-one from a bean to its parent response: the target ID is read from configParentId, and
     * the getter hands ObjectBox the entity's configParent field.
     */
    public final static RelationInfo<EmsPreConfigBean, EmsPreConfigResponse> configParent =
            new RelationInfo<>(__INSTANCE, EmsPreConfigResponse_.__INSTANCE,
                    configParentId, new ToOneGetter<EmsPreConfigBean>() {
                @Override
                public ToOne<EmsPreConfigResponse> getToOne(EmsPreConfigBean entity) {
                    return entity.configParent;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<EmsPreConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EmsPreConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmsPreConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmsPreConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<EmsPreConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through getId(), so a null object throws NullPointerException.
     */
    static final class EmsPreConfigBeanIdGetter implements IdGetter<EmsPreConfigBean> {
        @Override
        public long getId(EmsPreConfigBean object) {
            return object.getId();
        }
    }

}

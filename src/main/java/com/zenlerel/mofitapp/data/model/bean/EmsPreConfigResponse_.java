/*
 * Describes the EmsPreConfigResponse entity to ObjectBox: entity ID 4, eleven properties and a
 * to-many list of EmsPreConfigBean children. EmsPreConfigResponseCursor copies each Property's id
 * into its __ID_ constants, so changing a property ID here changes which column put writes to.
 * configList has no column of its own. It finds its children through
 * EmsPreConfigBean_.configParentId, the same link that the bean's configParent uses. The
 * EntityInfo methods only return the static values below.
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

/**
 * Properties for entity "EmsPreConfigResponse". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EmsPreConfigResponse_ implements EntityInfo<EmsPreConfigResponse> {

    public static final String __ENTITY_NAME = "EmsPreConfigResponse";

    public static final String __DB_NAME = "EmsPreConfigResponse";

    /**
     * Entity ID 4 sets this type apart from EmsPreConfigBean, which uses 3.
     */
    public static final int __ENTITY_ID = 4;

    public static final Class<EmsPreConfigResponse> __ENTITY_CLASS = EmsPreConfigResponse.class;

    /**
     * One factory instance serves every transaction, building an EmsPreConfigResponseCursor each
     * time ObjectBox asks for one.
     */
    public static final CursorFactory<EmsPreConfigResponse> __CURSOR_FACTORY = new EmsPreConfigResponseCursor.Factory();

    static final EmsPreConfigResponseIdGetter __ID_GETTER = new EmsPreConfigResponseIdGetter();

    /**
     * This must come before the Property fields, since static fields run in source order and each
     * Property takes __INSTANCE as its first argument.
     */
    public final static EmsPreConfigResponse_ __INSTANCE = new EmsPreConfigResponse_();

    /**
     * Ordinal 0 and property ID 1; the true flag and the DB name "id" make this the key column
     * returned by getIdProperty.
     */
    public final static Property<EmsPreConfigResponse> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<EmsPreConfigResponse> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<EmsPreConfigResponse> trainTime = new Property<>(__INSTANCE, 2, 3, int.class, "trainTime");

    public final static Property<EmsPreConfigResponse> trainingProgram = new Property<>(__INSTANCE, 3, 4, int.class, "trainingProgram");

    public final static Property<EmsPreConfigResponse> incr = new Property<>(__INSTANCE, 4, 5, int.class, "incr");

    public final static Property<EmsPreConfigResponse> wdth = new Property<>(__INSTANCE, 5, 6, int.class, "wdth");

    public final static Property<EmsPreConfigResponse> type = new Property<>(__INSTANCE, 6, 7, int.class, "type");

    public final static Property<EmsPreConfigResponse> loopNum = new Property<>(__INSTANCE, 7, 8, int.class, "loopNum");

    public final static Property<EmsPreConfigResponse> imageUrl = new Property<>(__INSTANCE, 8, 9, String.class, "imageUrl");

    public final static Property<EmsPreConfigResponse> imageAfterUrl = new Property<>(__INSTANCE, 9, 10, String.class, "imageAfterUrl");

    /**
     * Ordinal 10 and property ID 11, so the cursor's __ID_sort is 11 and is sent in the closing
     * collect004000 call.
     */
    public final static Property<EmsPreConfigResponse> sort = new Property<>(__INSTANCE, 10, 11, int.class, "sort");

    /**
     * Listed in ordinal order, 0 through 10; configList is not a property and does not appear
     * here.
     */
    public final static Property<EmsPreConfigResponse>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            trainTime,
            trainingProgram,
            incr,
            wdth,
            type,
            loopNum,
            imageUrl,
            imageAfterUrl,
            sort
    };

    public final static Property<EmsPreConfigResponse> __ID_PROPERTY = id;

    /**
     * The children are the EmsPreConfigBean rows whose configParentId equals this response's ID.
     * The first getter returns the entity's configList, and the second reaches each child's
     * configParent, the side that actually holds the link.
     */
    public final static RelationInfo<EmsPreConfigResponse, EmsPreConfigBean> configList =
            new RelationInfo<>(__INSTANCE, EmsPreConfigBean_.__INSTANCE,
                    new ToManyGetter<EmsPreConfigResponse>() {
                        @Override
                        public List<EmsPreConfigBean> getToMany(EmsPreConfigResponse entity) {
                            return entity.configList;
                        }
                    }, EmsPreConfigBean_.configParentId, new ToOneGetter<EmsPreConfigBean>() {
                @Override
                public ToOne<EmsPreConfigResponse> getToOne(EmsPreConfigBean entity) {
                    return entity.configParent;
                }
            });

    /**
     * Every call returns the same static array, in ordinal order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<EmsPreConfigResponse>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EmsPreConfigResponse> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmsPreConfigResponse> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmsPreConfigResponse> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<EmsPreConfigResponse> getEntityClass() {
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
     * Supplies keys to EmsPreConfigResponseCursor.getId by calling the entity's getId(), so a null
     * entity throws NullPointerException.
     */
    static final class EmsPreConfigResponseIdGetter implements IdGetter<EmsPreConfigResponse> {
        @Override
        public long getId(EmsPreConfigResponse object) {
            return object.getId();
        }
    }


}

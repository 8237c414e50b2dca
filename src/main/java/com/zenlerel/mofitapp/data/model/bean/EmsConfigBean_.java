/*
 * Describes the EmsConfigBean entity to ObjectBox: its names, its entity id, one Property
 * descriptor per stored field, and the helpers that read ids and create cursors. The EntityInfo
 * getters only return these static fields. EmsConfigBeanCursor takes its property ids and
 * __ID_GETTER from here, so the ids used when writing always match the descriptors declared below.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EmsConfigBean_ implements EntityInfo<EmsConfigBean> {

    /**
     * __DB_NAME and __ENTITY_NAME hold the same text, but getDbName and getEntityName return them
     * separately.
     */
    public static final String __DB_NAME = "EmsConfigBean";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "EmsConfigBean";

    public static final Class<EmsConfigBean> __ENTITY_CLASS = EmsConfigBean.class;

    /**
     * Static setup creates only the nested Factory. No EmsConfigBeanCursor exists until a
     * transaction asks the factory for one.
     */
    public static final CursorFactory<EmsConfigBean> __CURSOR_FACTORY = new EmsConfigBeanCursor.Factory();

    static final EmsConfigBeanIdGetter __ID_GETTER = new EmsConfigBeanIdGetter();

    /**
     * This must stay above the Property fields. Static fields initialise top-down and each
     * Property is built with __INSTANCE, which would still be null if it were declared later.
     */
    public final static EmsConfigBean_ __INSTANCE = new EmsConfigBean_();

    /**
     * The arguments are the entity info, the index in __ALL_PROPERTIES, the property id, the Java
     * type and the name. In this class each id is the index plus one; for example, sort has index
     * 24 and id 25.
     */
    public static final Property<EmsConfigBean> name = new Property<>(__INSTANCE, 0, 1, String.class, "name");
    public static final Property<EmsConfigBean> trainingProgram = new Property<>(__INSTANCE, 1, 2, int.class, "trainingProgram");
    public static final Property<EmsConfigBean> trainingTime = new Property<>(__INSTANCE, 2, 3, int.class, "trainingTime");
    public static final Property<EmsConfigBean> waveform = new Property<>(__INSTANCE, 3, 4, int.class, "waveform");
    public static final Property<EmsConfigBean> pulseInterval = new Property<>(__INSTANCE, 4, 5, int.class, "pulseInterval");
    public static final Property<EmsConfigBean> pulsePause = new Property<>(__INSTANCE, 5, 6, int.class, "pulsePause");
    public static final Property<EmsConfigBean> pulseIncrement = new Property<>(__INSTANCE, 6, 7, int.class, "pulseIncrement");
    public static final Property<EmsConfigBean> pulseWidth = new Property<>(__INSTANCE, 7, 8, int.class, "pulseWidth");
    public static final Property<EmsConfigBean> pulseFrequency = new Property<>(__INSTANCE, 8, 9, int.class, "pulseFrequency");
    public static final Property<EmsConfigBean> muscle1 = new Property<>(__INSTANCE, 9, 10, int.class, "muscle1");
    public static final Property<EmsConfigBean> muscle2 = new Property<>(__INSTANCE, 10, 11, int.class, "muscle2");
    public static final Property<EmsConfigBean> muscle3 = new Property<>(__INSTANCE, 11, 12, int.class, "muscle3");
    public static final Property<EmsConfigBean> muscle4 = new Property<>(__INSTANCE, 12, 13, int.class, "muscle4");
    public static final Property<EmsConfigBean> muscle5 = new Property<>(__INSTANCE, 13, 14, int.class, "muscle5");
    public static final Property<EmsConfigBean> muscle6 = new Property<>(__INSTANCE, 14, 15, int.class, "muscle6");
    public static final Property<EmsConfigBean> muscle7 = new Property<>(__INSTANCE, 15, 16, int.class, "muscle7");
    public static final Property<EmsConfigBean> muscle8 = new Property<>(__INSTANCE, 16, 17, int.class, "muscle8");
    public static final Property<EmsConfigBean> muscle9 = new Property<>(__INSTANCE, 17, 18, int.class, "muscle9");
    public static final Property<EmsConfigBean> muscle10 = new Property<>(__INSTANCE, 18, 19, int.class, "muscle10");
    public static final Property<EmsConfigBean> devType = new Property<>(__INSTANCE, 19, 20, int.class, "devType");
    /**
     * emsconfigId is a String and is a separate field from the long key id below.
     */
    public static final Property<EmsConfigBean> emsconfigId = new Property<>(__INSTANCE, 20, 21, String.class, "emsconfigId");
    public static final Property<EmsConfigBean> totalStrength = new Property<>(__INSTANCE, 21, 22, int.class, "totalStrength");
    /**
     * The trailing arguments mark id as the key property, stored under the name id. It sits at
     * index 22 rather than first, and __ID_PROPERTY points to it.
     */
    public static final Property<EmsConfigBean> id = new Property<>(__INSTANCE, 22, 23, long.class, "id", true, "id");
    public static final Property<EmsConfigBean> isDefault = new Property<>(__INSTANCE, 23, 24, boolean.class, "isDefault");
    public static final Property<EmsConfigBean> sort = new Property<>(__INSTANCE, 24, 25, int.class, "sort");

    /**
     * The array order matches each property's index argument, from name at 0 to sort at 24. The
     * unchecked warning is muted because Java cannot create a generic Property<EmsConfigBean>
     * array directly.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EmsConfigBean>[] __ALL_PROPERTIES = new Property[]{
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
            isDefault,
            sort
    };
    public static final Property<EmsConfigBean> __ID_PROPERTY = id;

    @Override
    public Class<EmsConfigBean> getEntityClass() {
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
    public Property<EmsConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EmsConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmsConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmsConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own getId value. Both getIdGetter and EmsConfigBeanCursor.getId use it.
     */
    static final class EmsConfigBeanIdGetter implements IdGetter<EmsConfigBean> {
        @Override
        public long getId(EmsConfigBean object) {
            return object.getId();
        }
    }
}

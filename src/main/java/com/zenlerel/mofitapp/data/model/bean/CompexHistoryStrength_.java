/*
 * Describes the CompexHistoryStrength entity to ObjectBox: its names, its entity id, the three
 * Property descriptors, and the helpers that read ids and build cursors. The EntityInfo getters
 * only return these static fields. CompexHistoryStrengthCursor reads the property ids and
 * __ID_GETTER from here when it writes an object.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CompexHistoryStrength_ implements EntityInfo<CompexHistoryStrength> {

    public static final String __DB_NAME = "CompexHistoryStrength";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "CompexHistoryStrength";

    public static final Class<CompexHistoryStrength> __ENTITY_CLASS = CompexHistoryStrength.class;

    public static final CursorFactory<CompexHistoryStrength> __CURSOR_FACTORY = new CompexHistoryStrengthCursor.Factory();

    static final CompexHistoryStrengthIdGetter __ID_GETTER = new CompexHistoryStrengthIdGetter();

    /**
     * __INSTANCE must stay above the Property fields, because each Property is built with it.
     * Static fields initialise top-down, so declaring it lower would hand them null.
     */
    public final static CompexHistoryStrength_ __INSTANCE = new CompexHistoryStrength_();

    /**
     * The arguments are the entity info, the index in __ALL_PROPERTIES, the property id, the Java
     * type and the name. The two trailing arguments mark id as the key property, stored under the
     * name id.
     */
    public static final Property<CompexHistoryStrength> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CompexHistoryStrength> upStrength = new Property<>(__INSTANCE, 1, 2, int.class, "upStrength");
    public static final Property<CompexHistoryStrength> downStrength = new Property<>(__INSTANCE, 2, 3, int.class, "downStrength");

    @SuppressWarnings("unchecked")
    public static final Property<CompexHistoryStrength>[] __ALL_PROPERTIES = new Property[]{
            id,
            upStrength,
            downStrength
    };
    public static final Property<CompexHistoryStrength> __ID_PROPERTY = id;

    @Override
    public Class<CompexHistoryStrength> getEntityClass() {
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
    public Property<CompexHistoryStrength>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CompexHistoryStrength> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CompexHistoryStrength> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CompexHistoryStrength> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity's getId. Both getIdGetter and the cursor's getId use
     * it.
     */
    static final class CompexHistoryStrengthIdGetter implements IdGetter<CompexHistoryStrength> {
        @Override
        public long getId(CompexHistoryStrength object) {
            return object.getId();
        }
    }
}

/*
 * Writes EmsConfigBean objects into an ObjectBox store. put spreads the fields over four native
 * calls on the same cursor. Three collect313311 calls carry the two strings and eighteen ints. A
 * final collect004000 call carries the last four values and the key, and it returns the stored id.
 * The first call has PUT_FLAG_FIRST and the last has PUT_FLAG_COMPLETE, so the calls must keep
 * this order. The property ids come from EmsConfigBean_, whose factory creates this cursor.
 */
package com.zenlerel.mofitapp.data.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EmsConfigBeanCursor extends Cursor<EmsConfigBean> {
    private static final EmsConfigBean_.EmsConfigBeanIdGetter ID_GETTER = EmsConfigBean_.__ID_GETTER;

    private static final int __ID_name = EmsConfigBean_.name.id;
    private static final int __ID_trainingProgram = EmsConfigBean_.trainingProgram.id;
    private static final int __ID_trainingTime = EmsConfigBean_.trainingTime.id;
    private static final int __ID_waveform = EmsConfigBean_.waveform.id;
    private static final int __ID_pulseInterval = EmsConfigBean_.pulseInterval.id;
    private static final int __ID_pulsePause = EmsConfigBean_.pulsePause.id;
    private static final int __ID_pulseIncrement = EmsConfigBean_.pulseIncrement.id;
    private static final int __ID_pulseWidth = EmsConfigBean_.pulseWidth.id;
    private static final int __ID_pulseFrequency = EmsConfigBean_.pulseFrequency.id;
    private static final int __ID_muscle1 = EmsConfigBean_.muscle1.id;
    private static final int __ID_muscle2 = EmsConfigBean_.muscle2.id;
    private static final int __ID_muscle3 = EmsConfigBean_.muscle3.id;
    private static final int __ID_muscle4 = EmsConfigBean_.muscle4.id;
    private static final int __ID_muscle5 = EmsConfigBean_.muscle5.id;
    private static final int __ID_muscle6 = EmsConfigBean_.muscle6.id;
    private static final int __ID_muscle7 = EmsConfigBean_.muscle7.id;
    private static final int __ID_muscle8 = EmsConfigBean_.muscle8.id;
    private static final int __ID_muscle9 = EmsConfigBean_.muscle9.id;
    private static final int __ID_muscle10 = EmsConfigBean_.muscle10.id;
    private static final int __ID_devType = EmsConfigBean_.devType.id;
    private static final int __ID_emsconfigId = EmsConfigBean_.emsconfigId.id;
    private static final int __ID_totalStrength = EmsConfigBean_.totalStrength.id;
    private static final int __ID_isDefault = EmsConfigBean_.isDefault.id;
    private static final int __ID_sort = EmsConfigBean_.sort.id;


    public EmsConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmsConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmsConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(EmsConfigBean entity) {
        String name = entity.getName();
        // A null name is sent with property id 0, which leaves its slot empty so nothing is stored
        // for it. The same holds for emsconfigId just below.
        int __id1 = name != null ? __ID_name : 0;
        String emsconfigId = entity.getEmsconfigId();
        int __id18 = emsconfigId != null ? __ID_emsconfigId : 0;

        // The intermediate calls pass key 0 and their return value is dropped. Only the COMPLETE
        // call below finishes the object and yields its id.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id18, emsconfigId, 0, null, 0, null, __ID_trainingProgram, entity.getTrainingProgram(), __ID_trainingTime, entity.getTrainingTime(),
                __ID_waveform, entity.getWaveform(), __ID_pulseInterval, entity.getPulseInterval(), __ID_pulsePause, entity.getPulsePause(), __ID_pulseIncrement, entity.getPulseIncrement(),
                0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_pulseWidth, entity.getPulseWidth(), __ID_pulseFrequency, entity.getPulseFrequency(),
                __ID_muscle1, entity.getMuscle1(), __ID_muscle2, entity.getMuscle2(), __ID_muscle3, entity.getMuscle3(), __ID_muscle4, entity.getMuscle4(),
                0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_muscle5, entity.getMuscle5(),
                __ID_muscle6, entity.getMuscle6(), __ID_muscle7, entity.getMuscle7(), __ID_muscle8, entity.getMuscle8(), __ID_muscle9, entity.getMuscle9(),
                __ID_muscle10, entity.getMuscle10(), 0, 0, 0, 0);
        // An entity id of 0 makes the store assign a new id. The boolean isDefault is written as 1
        // or 0 in an integer slot.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_devType, entity.getDevType(),
                __ID_totalStrength, entity.getTotalStrength(),
                __ID_sort, entity.getSort(),
                __ID_isDefault, entity.isDefault() ? 1 : 0);
        // Copying the assigned id back means a later put of the same object updates the stored one
        // instead of adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * This is the CursorFactory exposed as EmsConfigBean_.__CURSOR_FACTORY. It wraps each native
     * cursor handle in an EmsConfigBeanCursor bound to the given transaction.
     */
    static final class Factory implements CursorFactory<EmsConfigBean> {
        @Override
        public Cursor<EmsConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EmsConfigBeanCursor(tx, cursor, boxStore);
        }
    }
}

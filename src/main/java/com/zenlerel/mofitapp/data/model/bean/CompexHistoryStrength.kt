/*
 * Stores the last used up and down strengths of each training program and stage in ObjectBox, then
 * copies them back onto a fetched EmsPreConfigResponse. save writes rows according to
 * response.type, and resetHistoryStrength reads the same keys back into each config entry's
 * historyUpStrength and historyDownStrength. Both find rows through makeId, so a later save for
 * the same program and stage replaces the earlier row. A type other than 0, 1 or 2 is ignored by
 * both methods.
 */
package com.zenlerel.mofitapp.data.model.bean

import com.zenlerel.mofitapp.db.ObjectBox
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so ObjectBox keeps the caller-built makeId value instead of generating its
 * own.
 */
@Entity
class CompexHistoryStrength(
    @Id(assignable = true) var id: Long = 0,
    val upStrength: Int = 0,
    val downStrength: Int = 0
) {

    companion object {

        /**
         * Type 0 writes one row per config entry, keyed by that entry's stage. Types 1 and 2 write
         * a single row under stage 1.
         */
        @JvmStatic
        fun save(response: EmsPreConfigResponse, strength: Int) {
            val boxFor =
                ObjectBox.boxFor(CompexHistoryStrength::class.java)
            when (response.type) {
                0 -> {
                    boxFor.put(ArrayList<CompexHistoryStrength>().apply {
                        response.configList.forEach {
                            // Only stage 2 keeps its downStrength; every other stage is stored
                            // with a downStrength of 0.
                            if (it.stage == 2)
                                add(
                                    CompexHistoryStrength(
                                        makeId(response.trainingProgram.toLong(), it.stage.toLong()),
                                        it.upStrength,
                                        it.downStrength,
                                    )
                                )
                            else
                                add(
                                    CompexHistoryStrength(
                                        makeId(response.trainingProgram.toLong(), it.stage.toLong()),
                                        it.upStrength,
                                        0,
                                    )
                                )
                        }
                    })
                }
                // Type 1 ignores configList and stores the strength argument as upStrength.
                1 -> {
                    boxFor.put(
                        CompexHistoryStrength(
                            makeId(response.trainingProgram.toLong(), 1),
                            strength,
                            0,
                        )
                    )
                }
                2 -> {
                    // Requires a non-empty configList; only the first entry is stored.
                    val config = response.configList[0]
                    boxFor.put(
                        CompexHistoryStrength(
                            makeId(response.trainingProgram.toLong(), 1),
                            config.upStrength,
                            config.downStrength,
                        )
                    )
                }
            }
        }

        /**
         * Updates the response's config entries in place. An entry with no stored row keeps its
         * current history values.
         */
        @JvmStatic
        fun resetHistoryStrength(response: EmsPreConfigResponse) {
            val boxFor =
                ObjectBox.boxFor(CompexHistoryStrength::class.java)
            when (response.type) {
                0 -> {
                    response.configList.forEach {  config->
                        (boxFor.get(makeId(
                            response.trainingProgram.toLong(),
                            config.stage.toLong()
                        )))?.apply {
                            config.historyUpStrength = upStrength
                            config.historyDownStrength = downStrength
                        }
                    }
                }
                1->{
                    val temp = boxFor[makeId(response.trainingProgram.toLong(), 1)]
                    if (null!=temp){
                        // Type 1 copies the one stored upStrength onto every entry and leaves
                        // historyDownStrength unchanged.
                        response.configList.forEach {
                            it.historyUpStrength = temp.upStrength
                        }
                    }
                }
                2->{
                    // Requires a non-empty configList, matching what save stores for type 2.
                    val config = response.configList[0]
                    boxFor[makeId(response.trainingProgram.toLong(), 1)]?.apply {
                        config.historyUpStrength = upStrength
                        config.historyDownStrength = downStrength
                    }
                }
            }
        }

        /**
         * 低32位为训练项目，高32位为阶段
         */
        @JvmStatic
        fun makeId(trainingProgram: Long, stage: Long): Long {
            // For example, program 3 and stage 2 give 2 shl 32 or 3 = 8589934595. Any bits of the
            // program above the low 32, and any of the stage that shift past bit 63, are dropped.
            return (trainingProgram and 0xFFFFFFFF) or ((stage shl 32) and -0x100000000L)
        }
    }

}

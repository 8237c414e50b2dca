/*
 * Describes a course to be played, carrying an unstarred course in train or a starred course in
 * plan, depending on type. PlanDetail passes all of its constructor arguments except totalCount
 * straight to CourseDetail. Both nested classes are inner, so an instance can only be created
 * through an existing CoursePlayDetail, and it keeps a reference to that outer object.
 */
package com.zenlerel.moduletrain.data.model

/**
 * 无星课程和有星课程数据格式区别
 */
data class CoursePlayDetail(
        val id:String?,//trainId，
        val type:Int,//课程类型，1表示无星课程，2表示有星课程
        val train:CourseDetail?,//无星课程信息，（id：课程id，name：课程名称)
        val priority:String?,
        val plan:PlanDetail?,//有星课程信息，（id：课程id，name：课程名称,level:课程星级）
        val trainTemplateId:String?//课程模板id,
){

    /**
     * Parameters id through part are plain parameters, not properties, so they can be read only
     * through the CourseDetail properties they are forwarded to.
     */
    inner class PlanDetail(val totalCount:Int,
                           id: String?,
                           name: String?,
                           level:Int,
                           venueId: String?,
                           pic: String?,
                           venueName: String?,
                           part:String?):CourseDetail(

            id,
            name,
            level,
            venueId,
            pic,
            venueName,
            part
    ){}
    inner open class CourseDetail(val id: String?,
                                  val name: String?,
                                  val level:Int,
                                  val venueId:String?,
                                  val pic:String?,//课程背景图
                                  val venueName:String?,
                                  val part:String?){
        /**
         * The value is computed on each read and not stored: a level of 3 yields "K3".
         */
        val levelShow:String
        get() {
            return "K${level}"

        }
    }
}

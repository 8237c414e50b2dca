/*
 * Holds shared constant values: preference keys, intent extra names, config screen type codes and
 * relative page paths.
 */
package com.zenlerel.common.utils

object Constants {

    const val PAGE_NUMBER = 10

    //SP key
    const val KEY_USER_INFO = "user_info"
    /**
     * CommonSpUtils stores login data under these keys; saveToken writes the id, token and expiry,
     * and loginOut resets all four.
     */
    const val KEY_USER_ID = "user_id"
    const val KEY_JWT_TOKEN = "app_jwt_token"
    const val KEY_JWT_TOKEN_EXP = "app_jwt_token_exp"
    const val KEY_CONFIG_UPDATE = "key_config_update"  //是否更新了配置
    const val KEY_TRAIN_WFM = "train_model_id" //记录当前正在运行的模式
    const val KEY_DEVICE_TYPE = "dev_type" //记录正在运行的设备类型


    //Fragment
    const val CONFIG_TYPE_MODEL = 1  //模式配置界面
    const val CONFIG_MINI_DEVICE = 2  //测量设备页面

    const val CHANNEL = "android-c"
    const val DEVICE_VERSION = "00.00.00"

    const val EXTRA_FROM_VIDEO = "from_video" //是否来自视频
    const val EXTRA_CONFIG_TYPE = "type_config"
    const val EXTRA_MODEL_NAME = "model_name"
    const val EXTRA_MODEL_ID = "model_id"
    const val EXTRA_IS_COMPEX = "isCompex"


    const val APP_ID_WX = "YOUR_WX_APP_ID" //微信APPID
    /**
     * These paths have no scheme or host, so they form a full address only once joined to a base
     * URL.
     */
    const val URL_USER_AGREEMENT = "static/html/c96e43e93ba8ed1c5e066099244febdb.html"
    const val URL_PRIVACY_POLICY = "static/html/cc953ad14a08eb8ca0a26b65b45fcbc2.html"
    const val URL_INSTRUCTIONS = "static/html/74f870f4062e36529ea48e3a5155b388.html"



}

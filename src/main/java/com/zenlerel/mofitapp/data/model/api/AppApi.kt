package com.zenlerel.mofitapp.data.model.api

/**
 * The call form the view models and workers use for the shared [apiService].
 */
fun getApiService(): AppService = apiService

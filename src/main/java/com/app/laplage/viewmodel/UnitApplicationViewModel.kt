package com.app.laplage.viewmodel

import android.app.Application
import com.mindorks.kotlinFlow.data.api.ApiHelper

/**
 * No screen of the app uses this yet; ViewModelFactory builds it.
 */
class UnitApplicationViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application)

package com.app.laplage.view.fragment

/**
 * These argument keys are file-private and invisible outside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/*
 * Defines two string constants that can only be used inside this file.
 */
package com.app.laplage.view.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

package ir.cyvaria.libcore.common.parents

/**
 * The host activity the screens cast their activity to.
 */
typealias ActBase = app.ui.base.BaseActivity

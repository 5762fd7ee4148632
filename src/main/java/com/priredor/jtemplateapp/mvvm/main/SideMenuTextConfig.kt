package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jmenu.builders.TextBuilder

internal class MainActivitySetupSideMenuThemeInlinedApplyLambda2(val activity: MainActivity) : (TextBuilder) -> Unit {

    override fun invoke(builder: TextBuilder) = builder.run {
        textSelectedColor(TextSelectedColor(this@MainActivitySetupSideMenuThemeInlinedApplyLambda2))
        textNotSelectedColor(TextNotSelectedColor(this@MainActivitySetupSideMenuThemeInlinedApplyLambda2))
    }
}

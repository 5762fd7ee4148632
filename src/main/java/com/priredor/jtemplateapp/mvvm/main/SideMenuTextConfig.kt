/*
 * Supplies the selected and unselected menu text colors as providers that resolve colors from the
 * activity held here.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jmenu.builders.TextBuilder

internal class SideMenuTextConfig(val activity: MainActivity) : (TextBuilder) -> Unit {

    override fun invoke(builder: TextBuilder) = builder.run {
        textSelectedColor(TextSelectedColor(this@SideMenuTextConfig))
        textNotSelectedColor(TextNotSelectedColor(this@SideMenuTextConfig))
    }
}

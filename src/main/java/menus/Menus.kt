package menus

import androidx.appcompat.view.menu.MenuBuilder

typealias MenuModel = MenuBuilder
typealias MenuCallback = MenuBuilder.Callback

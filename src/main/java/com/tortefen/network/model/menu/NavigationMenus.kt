/*
 * Models a navigation tree of tabs, each holding menus that can nest child menus to any depth, and
 * parcels it by hand. Every list is written as its size followed by each element. Each companion
 * CREATOR reads the size first and then rebuilds that many elements in the same order. Menu reads
 * its children through its own CREATOR, so the tree is restored recursively.
 */
package com.tortefen.network.model.menu

import android.os.Parcel
import android.os.Parcelable

data class NavigationMenus(
        val tabs: List<Tab> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes just 0, and createFromParcel then returns an empty list.
        parcel.writeInt(tabs.size)
        tabs.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationMenus> {
        override fun createFromParcel(parcel: Parcel): NavigationMenus {
            val size = parcel.readInt()
            val tabs = ArrayList<Tab>(size)
            repeat(size) {
                // Each Tab consumes its own title, menu count and menus before the next Tab is
                // read.
                tabs.add(Tab.CREATOR.createFromParcel(parcel))
            }
            return NavigationMenus(tabs)
        }

        override fun newArray(size: Int): Array<NavigationMenus?> {
            return arrayOfNulls(size)
        }
    }

    data class Tab(
            val title: String,
            val menus: List<Menu> = listOf()
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(menus.size)
            menus.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tab> {
            override fun createFromParcel(parcel: Parcel): Tab {
                // title is non-null and always written first, so the !! holds for parcels built by
                // writeToParcel.
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val menus = ArrayList<Menu>(size)
                repeat(size) {
                    menus.add(Menu.CREATOR.createFromParcel(parcel))
                }
                return Tab(title, menus)
            }

            override fun newArray(size: Int): Array<Tab?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Menu(
            val title: String,
            val landingUrl: String? = null,
            val children: List<Menu> = listOf()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // landingUrl may be null; writeString and readString carry null through, so no
            // presence flag is needed.
            parcel.writeString(landingUrl)
            parcel.writeInt(children.size)
            // Children are written depth-first, e.g. A with children B (holding C) and D writes A,
            // 2, B, 1, C, 0, D, 0, leaving out the landing URLs.
            children.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                val title = parcel.readString()!!
                val landingUrl = parcel.readString()
                val size = parcel.readInt()
                val children = ArrayList<Menu>(size)
                repeat(size) {
                    // The recursive call reads a child's whole subtree before its next sibling,
                    // matching the write order.
                    children.add(Menu.CREATOR.createFromParcel(parcel))
                }
                return Menu(title, landingUrl, children)
            }

            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }
    }
}

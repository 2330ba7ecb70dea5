package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment

/**
 * An element of a server-driven page (the page, a section or an entity), built from the GraphQL
 * fragment of type T that the server sent for it.
 */
interface FragmentBacked<out T : Fragment.Data> {
    /**
     * The fragment this element was built from.
     */
    val fragmentData: Fragment.Data
}

/** The names the renderers and events give a [FragmentBacked] element. */
typealias UiElement<T> = FragmentBacked<T>
typealias UiModel<T> = FragmentBacked<T>
typealias NFSectionData<T> = FragmentBacked<T>
typealias ElementData = FragmentBacked<*>

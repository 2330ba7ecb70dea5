package com.netflix.depp.impl.pinot.page

/** The name the discovery screen gives the page renderer. */
typealias PageRenderer = ColumnPageRenderer

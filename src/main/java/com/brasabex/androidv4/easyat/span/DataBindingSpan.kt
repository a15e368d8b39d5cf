package com.brasabex.androidv4.easyat.span

// Marker interface to identify spans that can be data bound
interface DataBindingSpan

package com.priredor.jhelpers.retrofit

/** Marks the API interfaces that Retrofit builds through [RetrofitClient]. */
interface RetrofitApiService

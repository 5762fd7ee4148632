package com.priredor.jnotifications.internal.utils

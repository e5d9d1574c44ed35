package com.dornetor.tvaddict.di.modules

/** The series model of the search repositories is the AutoValue value [Download]. */
typealias Series = Download

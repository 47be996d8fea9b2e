package io.brasarel.abuse_reports.ui.di

import io.brasarel.abuse_reports.ui.AbuseReportViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The report dialog's view model; the five Send*AbuseReport come from abuseDataModule. */
val abuseReportUIModule = module {
    viewModel { AbuseReportViewModel(get(), get(), get(), get(), get()) }
}

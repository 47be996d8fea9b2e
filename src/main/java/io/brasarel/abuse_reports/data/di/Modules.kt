/*
 * Koin bindings for the report data layer: the service and the repository are singletons, while
 * each report sender is a factory, so every injection builds a new sender around the shared
 * repository and the DAOs taken from the sdk's AppDatabase.
 */
package io.brasarel.abuse_reports.data.di

import io.brasarel.abuse_reports.data.api.ApiFactory
import io.brasarel.abuse_reports.data.api.ReportAbuseService
import io.brasarel.abuse_reports.data.repo.ReportAbuseRepositoryImpl
import io.brasarel.abuse_reports.data.usecase.SendChatAbuseReportImpl
import io.brasarel.abuse_reports.data.usecase.SendCommentAbuseReportImpl
import io.brasarel.abuse_reports.data.usecase.SendMessageAbuseReportImpl
import io.brasarel.abuse_reports.data.usecase.SendPostAbuseReportImpl
import io.brasarel.abuse_reports.data.usecase.SendUserAbuseReportImpl
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.sdk.data.db.AppDatabase
import org.koin.dsl.module

/** The report service on config.abuseReports.host, its repository and the five senders. */
val abuseDataModule = module {
    // Single: the repository, and through it every sender, shares this one service built by
    // ApiFactory.create.
    single<ReportAbuseService> { ApiFactory.create(get()) }
    // The repository wraps the single ReportAbuseService resolved above.
    single<ReportAbuseRepository> { ReportAbuseRepositoryImpl(get()) }
    // The bare get() calls fill the constructor in order, the repository first and UserCache last;
    // the DAOs are pulled from AppDatabase each time a sender is built.
    factory<SendPostAbuseReport> { SendPostAbuseReportImpl(get(), get<AppDatabase>().allPostsDao(), get<AppDatabase>().channelDao(), get()) }
    // The second argument resolves to CommentsCache, which finds the reported comment before its
    // post is looked up.
    factory<SendCommentAbuseReport> { SendCommentAbuseReportImpl(get(), get(), get<AppDatabase>().allPostsDao(), get<AppDatabase>().channelDao(), get()) }
    factory<SendChatAbuseReport> { SendChatAbuseReportImpl(get(), get<AppDatabase>().chatsDao(), get<AppDatabase>().channelDao(), get()) }
    // The second argument is GetMessageById; the message sender needs no AllPostsDao.
    factory<SendMessageAbuseReport> { SendMessageAbuseReportImpl(get(), get(), get<AppDatabase>().chatsDao(), get<AppDatabase>().channelDao(), get()) }
    // Repository, then UsersCache for the reported user and UserCache for the reporter; no DAO is
    // needed.
    factory<SendUserAbuseReport> { SendUserAbuseReportImpl(get(), get(), get()) }
}

package com.netflix.games.performance.crashreporting

/** What [CrashReportingWrapper] hands each crash-reporting call to: the public calls and the extended ones. */
interface CrashReportingService : CrashReportingApi, CrashReportingExtendedApi

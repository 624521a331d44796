/*
 * Wraps the application instance that the database, network and preferences providers read.
 */
package app.di.module

import master.feed.news.video.MyApplication

class ApplicationModule(internal val application: MyApplication)

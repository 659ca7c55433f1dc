package app.data

import sharedinstance.UserQuery

/**
 * The app's [UserQuery], handed to the map's online loaders through MapSetup.UrlInitializer.
 */
class UserQueryImpl : UserQuery

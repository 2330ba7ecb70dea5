/*
 * Names of user commands for client logging; Data writes each one by its name.
 */
package com.netflix.cl.model

enum class CommandValue {
    GameInstallCommand,
    GameLaunchCommand,
    LearnMoreCommand,
    PlayGameCommand,
    RefreshCommand,
    ResumeGameCommand,
    SelectCommand,
    SubmitCommand,
    ViewGameDetailsCommand,
    WebViewAlertCloseCommand
}

package com.netflix.hawkins.consumer.component.textcontent

/** Text content that is either plain or markdown-formatted */
public sealed class TextContent {

    /**
     * Plain content (no markdown formatting)
     * @property string content with no formatting applied
     **/
    public data class Plain(var string: String) : TextContent()

    /**
     * Content with markdown formatting applied
     * @property markdown content with formatting applied
     * **/
    public data class Formatted(val markdown: String) : TextContent()
}

/*
 * Declares an empty final class that has no fields or methods.
 */
package com.tortefen.ui.designsystem.comment;

public final class CommentWritingModeSwitchMap {
}

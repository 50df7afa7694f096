package com.cydalio.transcendware.custom;

/** A file type offered by the attachment picker. */
public class CustomFileType {
}

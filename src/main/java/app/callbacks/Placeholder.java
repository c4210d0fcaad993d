package app.callbacks;

public final class Placeholder {}

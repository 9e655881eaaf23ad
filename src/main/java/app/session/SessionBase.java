package app.session;

import c4.c3_2;

public abstract class SessionBase implements c3_2 {
}

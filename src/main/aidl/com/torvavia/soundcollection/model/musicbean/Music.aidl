package com.torvavia.soundcollection.model.musicbean;

parcelable Music;

package me.daldelia.telnovel.data.model.entities.events
